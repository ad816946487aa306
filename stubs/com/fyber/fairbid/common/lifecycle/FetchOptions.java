// Stand-in for a FairBid mediation SDK type, not the vendor's code: a type that is only held and
// passed on.
package com.fyber.fairbid.common.lifecycle;

public class FetchOptions {
}
