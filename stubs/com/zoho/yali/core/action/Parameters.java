// Stand-in for the core's action parameters.
package com.zoho.yali.core.action;

import java.util.*;

public class Parameters extends HashMap<String, Object> {

    public String getAsString(String name) {
        return Objects.toString(get(name), null);
    }
}
