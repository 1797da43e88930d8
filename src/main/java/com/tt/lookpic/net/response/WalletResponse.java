/*
 * Binds BaseResponse's type argument to WalletInstance, adding no members of its own.
 */
package com.tt.lookpic.net.response;

import com.tt.lookpic.net.BaseResponse;
import com.tt.lookpic.net.responseinstance.WalletInstance;

public class WalletResponse extends BaseResponse<WalletInstance> {
}
