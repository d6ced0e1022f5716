package com.jingqi.common;

import android.app.Application;

/**
 * Stand-in for JQSDK's application class (JQSDK, the channel's sign-in and billing SDK, which no
 * registry serves); it adds nothing to Application.
 */
public class JqApplication extends Application {
}
