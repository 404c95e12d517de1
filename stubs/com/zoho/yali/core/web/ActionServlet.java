// Stand-in for the core's web layer; the program's start.
package com.zoho.yali.core.web;

import com.zoho.yali.core.action.*;
import com.zoho.yali.core.action.web.WebAction;

import java.net.URI;

import javax.servlet.ServletException;
import javax.servlet.http.*;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

public class ActionServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException {
        Parameters parameters = new Parameters();
        request.getParameterMap().forEach((name, values) -> parameters.put(name, values[0]));
        try {
            WebAction action = (WebAction) Class.forName(request.getPathInfo().substring(1)).getConstructor().newInstance();
            action.execute(new ActionContext(parameters), request, response);
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }

    public static URI start(int port) throws Exception {
        Server server = new Server(port);
        new ServletContextHandler(server, "/").addServlet(ActionServlet.class, "/*");
        server.start();
        return server.getURI();
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(Integer.parseInt(args[0])));
    }
}
