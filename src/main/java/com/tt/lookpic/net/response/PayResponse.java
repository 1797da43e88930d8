/*
 * Declares PayResponse as a raw BaseResponse subclass with no members of its own.
 */
package com.tt.lookpic.net.response;

import com.tt.lookpic.net.BaseResponse;

public class PayResponse extends BaseResponse {
}
