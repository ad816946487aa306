// Stand-in for a myTracker SDK type, not the vendor's code: a type that is only held and passed
// on.
package com.my.tracker.personalize;

public class PersonalizeRequest {
}
