/*
 * Binds BaseResponse's type argument to UploadInstance, adding no members of its own.
 */
package com.tt.lookpic.net.response;

import com.tt.lookpic.net.BaseResponse;
import com.tt.lookpic.net.responseinstance.UploadInstance;

public class UpLoadResponse extends BaseResponse<UploadInstance>{
}
