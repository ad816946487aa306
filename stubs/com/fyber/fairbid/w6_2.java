// Stand-in for a FairBid mediation SDK internal, not the vendor's code: a type that is only held
// and passed on.
package com.fyber.fairbid;

public class w6_2 {
}
