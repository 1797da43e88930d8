/*
 * Binds BaseResponse's type argument to an ArrayList of UserPhotoInstance, giving a concrete class
 * for a list-shaped payload.
 */
package com.tt.lookpic.net.response;

import com.tt.lookpic.net.BaseResponse;
import com.tt.lookpic.net.responseinstance.UserPhotoInstance;

import java.util.ArrayList;

public class GetUserPhotoResponse extends BaseResponse<ArrayList<UserPhotoInstance>> {}
