package base;

import locale.LocaleBaseActivity;

/** The screens' base: an AppCompat activity shown in the stored language. */
public class BaseActivity extends LocaleBaseActivity {
}
