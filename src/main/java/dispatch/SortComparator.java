/*
 * A Comparator that either hands its two arguments, with a stored Comparison, to one of two static
 * comparison methods, or orders them by a Ranker.Scorer. The delegate's kind and the type must
 * agree, because compare casts the delegate according to the type.
 */
package dispatch;

import com.chartboost.sdk.impl.x2_2$a;
import com.fyber.fairbid.sdk.mediation.data.AdapterStatusRepository;

import functions.Comparison;

import java.util.Comparator;
import java.util.regex.Pattern;

import ranking.Ranker;

public final class SortComparator implements Comparator {
    public final Object delegate;
    public final int type;

    /**
     * type should be 0 or 1 here, because any other value sends compare to the default branch,
     * which casts the delegate to Ranker.Scorer.
     */
    public SortComparator(Comparison comparison, int type) {
        this.type = type;
        this.delegate = comparison;
    }

    public SortComparator(Ranker.Scorer scorer) {
        this.type = 2;
        this.delegate = scorer;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (type) {
            case 0:
                return x2_2$a.a(
                    (Comparison) this.delegate,
                    left,
                    right);
            case 1:
                return AdapterStatusRepository.a(
                    (Comparison) this.delegate,
                    left,
                    right);
            default:
                // Example: with scores 7 for left and 3 for right, compare returns 3 - 7 = -4, so
                // left comes first.
                Ranker.Scorer scorer =
                    (Ranker.Scorer) this.delegate;
                Pattern pattern = Ranker.PATTERN;
                // Higher scores sort first.
                return scorer.getScore(right) - scorer.getScore(left);
        }
    }
}
