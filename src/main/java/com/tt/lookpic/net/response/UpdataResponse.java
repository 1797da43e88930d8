/*
 * Binds BaseResponse's type argument to UpdataInstance, adding no members of its own.
 */
package com.tt.lookpic.net.response;

import com.tt.lookpic.net.BaseResponse;
import com.tt.lookpic.net.responseinstance.UpdataInstance;

public class UpdataResponse extends BaseResponse<UpdataInstance> {
}
