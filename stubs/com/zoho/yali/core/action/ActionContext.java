// Stand-in for the core's action context.
package com.zoho.yali.core.action;

import lombok.*;

@Getter
@RequiredArgsConstructor
public class ActionContext {

    private final Parameters actionParameters;
}
