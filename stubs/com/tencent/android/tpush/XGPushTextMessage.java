/* Stand-in for the Tencent XG push SDK's XGPushTextMessage: a pass-through message. */
package com.tencent.android.tpush;

/**
 * Empty, unlike the SDK's, which exposes title and content.
 */
public class XGPushTextMessage {
}
