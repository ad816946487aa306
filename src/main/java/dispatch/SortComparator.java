package dispatch;

import com.chartboost.sdk.impl.x2_2$a;
import com.fyber.fairbid.sdk.mediation.data.AdapterStatusRepository;

import functions.Comparison;

import java.util.Comparator;
import java.util.regex.Pattern;

import ranking.Ranker;

/**
 * One comparator for three strategies: types 0 and 1 wrap a Comparison, and type 2 ranks items by
 * a Scorer.
 */
public final class SortComparator implements Comparator {
    public final Object obj1;
    public final int type;

    /**
     * Passing type 2 here would make compare cast the Comparison to Ranker.Scorer and fail.
     */
    public SortComparator(Comparison lambda, int type) {
        this.type = type;
        this.obj1 = lambda;
    }

    public SortComparator(Ranker.Scorer scorer) {
        this.type = 2;
        this.obj1 = scorer;
    }

    @Override
    public final int compare(Object src, Object o2) {
        switch (type) {
            case 0:
                return x2_2$a.a(
                    (Comparison) this.obj1,
                    src,
                    o2);
            case 1:
                return AdapterStatusRepository.a(
                    (Comparison) this.obj1,
                    src,
                    o2);
            default:
                Ranker.Scorer scorer =
                    (Ranker.Scorer) this.obj1;
                // Reads Ranker.PATTERN but never uses it.
                Pattern pattern = Ranker.PATTERN;
                // Higher scores sort first.
                return scorer.getScore(o2) - scorer.getScore(src);
        }
    }
}
