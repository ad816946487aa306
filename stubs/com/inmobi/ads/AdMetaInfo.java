// Stand-in for an InMobi ad SDK type, not the vendor's code: a type that is only held and passed
// on.
package com.inmobi.ads;

public class AdMetaInfo {
}
