/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: logs the client in (see
 * InProcessNim).
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);
}
