// Stand-in for the core's view context.
package com.zoho.yali.core.view;

import com.zoho.yali.core.action.Parameters;

import java.util.*;

import lombok.Builder;

@Builder
public record ViewContext(String viewName, String mode, String format, Parameters viewParameters, Map<String, Object> transientState) {

    public ViewContext {
        transientState = new HashMap<>();
    }

    public void setTransientState(String name, Object value) {
        transientState.put(name, value);
    }
}
