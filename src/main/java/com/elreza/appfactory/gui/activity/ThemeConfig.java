/*
 * Derives a theme color and a top button drawable from a color value once, at construction.
 */
package com.elreza.appfactory.gui.activity;

import android.content.res.Resources;

import com.elreza.appfactory.malayouhuo.R;

/**
 * 主题色值（"red" 默认，"blue"）对应的颜色与标题栏按钮背景。
 */
public class ThemeConfig {

	private final String colorvalue;

	private final int color;

	private final TopBtn topBtn;

	ThemeConfig(Resources resources, String colorvalue) {
		// Only an exact, case-sensitive "blue" picks blue; null, "red", "Blue" or anything else
		// falls to red.
		boolean blue = "blue".equals(colorvalue);
		// The raw value is kept as given, even when null.
		this.colorvalue = colorvalue;
		this.color = resources.getColor(blue ? R.color.theme_blue : R.color.theme_red);
		this.topBtn = new TopBtn(blue ? R.drawable.top_btn_blue : R.drawable.top_btn_red);
	}

	public int getColor() {
		return color;
	}

	public String getColorvalue() {
		return colorvalue;
	}

	public TopBtn getTopBtn() {
		return topBtn;
	}

	/** 标题栏按钮。 */
	public static class TopBtn {

		private final int background;

		TopBtn(int background) {
			this.background = background;
		}

		public int getBackground() {
			return background;
		}
	}
}
