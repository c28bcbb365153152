/*
 * Static helpers that read request context: the channel code from servlet context parameters, and
 * the signed-in UserSession and its member code from the HTTP session.
 */
package cn.com.qj.bff.interceptor.service;

import cn.com.qj.bff.core.auth.UserSession;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class BaseInterUtil {

    /** The app's channel: the channelCode context parameter. */
    public static String getChannelCode(HttpServletRequest request) {
        return request.getServletContext().getInitParameter("channelCode");
    }

    /** The signed-in user's member code, or null. */
    public static String getMemberCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        return null == userSession ? null : userSession.getUserPcode();
    }

    /**
     * Returns null if there is no session or no attribute under SESSION_KEY; a value of another
     * type stored there would throw ClassCastException.
     */
    public static UserSession getUserSession(HttpServletRequest request) {
        // getSession(false) does not create a session, so a call from an anonymous request leaves
        // none behind.
        HttpSession session = request.getSession(false);
        return null == session ? null : (UserSession) session.getAttribute(UserSession.SESSION_KEY);
    }
}
