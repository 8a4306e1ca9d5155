package com.elreza.appfactory.gui.activity;

import android.app.Activity;

/**
 * 预约界面（此提交中没有它的代码）。
 */
public class AppointmentServiceAtvity extends Activity {
}
