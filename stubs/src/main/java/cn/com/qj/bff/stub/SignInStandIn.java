package cn.com.qj.bff.stub;

import cn.com.qj.bff.core.auth.UserSession;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Stand-in for the platform's sign-in service, which can't be had here.
 * POST /web/stub/signin.json with the UserSession fields (userCode, userName, userPcode, merberCompname,
 * userinfoParentCode, userinfoParentName, tenantCode, userImgurl) signs that user in: the UserSession is kept in the
 * HTTP session under UserSession.SESSION_KEY, where the controllers read the signed-in user, and is answered as JSON.
 */
@Controller
public class SignInStandIn {

    @RequestMapping(value = "/web/stub/signin.json", name = "登录(替身)")
    @ResponseBody
    public UserSession signIn(HttpServletRequest request, UserSession userSession) {
        request.getSession().setAttribute(UserSession.SESSION_KEY, userSession);
        return userSession;
    }
}
