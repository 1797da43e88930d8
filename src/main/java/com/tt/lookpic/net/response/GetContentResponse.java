/*
 * Binds BaseResponse's type argument to an ArrayList of GetContentInstance, giving a concrete
 * class for a list-shaped payload.
 */
package com.tt.lookpic.net.response;

import com.tt.lookpic.net.BaseResponse;
import com.tt.lookpic.net.responseinstance.GetContentInstance;

import java.util.ArrayList;

public class GetContentResponse extends BaseResponse<ArrayList<GetContentInstance>> {}
