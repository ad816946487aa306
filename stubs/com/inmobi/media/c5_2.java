// Stand-in for an InMobi ad SDK internal, not the vendor's code: a type that is only held and
// passed on.
package com.inmobi.media;

public class c5_2 {
}
