/*
 * Binds BaseResponse's type argument to PublishInstance, adding no members of its own.
 */
package com.tt.lookpic.net.response;

import com.tt.lookpic.net.BaseResponse;
import com.tt.lookpic.net.responseinstance.PublishInstance;

public class PublishResponse extends BaseResponse<PublishInstance>{
}
