// Stand-in for an IronSource ad SDK type, not the vendor's code: a type that is only held and
// passed on.
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity {
}
