// Stand-in for the HB ad SDK's base class of banner adapters.
package com.prirarel.ad.banner;

import com.prirarel.ad.IHbAd;

public abstract class BaseHbBanner implements IHbAd {
}
