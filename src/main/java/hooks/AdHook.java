package hooks;

import com.adivery.sdk.U_2;

/** A hook handed an ad value: the ad SDK's value callback under the app's name. */
public interface AdHook extends U_2 {
}
