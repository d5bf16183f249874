/*
 * Application subclass that adds nothing to the default Android Application.
 */
package com.solbelor.zf4;

import android.app.Application;

public class CmgameApplication extends Application
{
}
