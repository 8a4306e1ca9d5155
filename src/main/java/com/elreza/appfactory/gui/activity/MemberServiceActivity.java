package com.elreza.appfactory.gui.activity;

import android.app.Activity;

/**
 * 会员服务界面（此提交中没有它的代码）。
 */
public class MemberServiceActivity extends Activity {
}
