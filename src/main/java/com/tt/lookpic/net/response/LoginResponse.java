/*
 * Binds BaseResponse's type argument to LoginResponseInstance, adding no members of its own.
 */
package com.tt.lookpic.net.response;

import com.tt.lookpic.net.BaseResponse;
import com.tt.lookpic.net.responseinstance.LoginResponseInstance;

public class LoginResponse extends BaseResponse<LoginResponseInstance>{

}
