/*
 * Lists push target modules; fromString lowercases its input, and valueOf throws
 * IllegalArgumentException for any unlisted name.
 */
package com.elreza.appfactory.xg;

import android.annotation.SuppressLint;

enum PushModule
{
  mainpage,
  activitypage,
  votedetail,
  goodpage,
  subbranchpage,
  memberpage,
  fooddeliverypage,
  reservepage,
  merchant,
  merchantjoin,
  about,
  ad;
  
  @SuppressLint("DefaultLocale")
static PushModule fromString(String name)
  {
    return valueOf(name.toLowerCase());
  }
}
