/*
 * Application class taking all its behavior from JQSDK's JqApplication, adding nothing.
 */
package com.obvifen.platinfo.api;

import com.jingqi.common.JqApplication;

public class QdCommonSDKApplication extends JqApplication {

}
