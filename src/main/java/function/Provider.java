package function;

import androidx.activity.result.e_2;

public interface Provider<I, O> {
    e_2 apply();
}
