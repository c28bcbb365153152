/*
 * Gives each subclass facade an injected HtmlIBaseService to send its calls.
 */
package cn.com.qj.bff.common.send;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class SupperFacade {

    @Autowired
    protected HtmlIBaseService htmlIBaseService;
}
