package com.app.wlanpass.model

/**
 * The answer of sign/login.php; the app only waits for it.
 */
class LoginResponse
