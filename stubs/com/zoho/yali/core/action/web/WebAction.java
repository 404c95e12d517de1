// Stand-in for the core's web action type.
package com.zoho.yali.core.action.web;

import com.zoho.yali.core.action.ActionContext;

import javax.servlet.http.*;

public interface WebAction {

    void execute(ActionContext actionContext, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception;
}
