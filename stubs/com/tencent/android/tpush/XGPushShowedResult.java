/* Stand-in for the Tencent XG push SDK's XGPushShowedResult: a shown notification. */
package com.tencent.android.tpush;

/**
 * Empty, unlike the SDK's, which exposes title and content.
 */
public class XGPushShowedResult {
}
