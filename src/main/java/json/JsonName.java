package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON key that a model field binds to. Gson reads only its own @SerializedName, so the
 * model that the screens parse carries @JsonAdapter(JsonName.Binding.class): a plain Gson then
 * binds it, and every model it holds, by these names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonName {
    String value();

    final class Binding implements TypeAdapterFactory {
        private static final Gson NAMED = new GsonBuilder().setFieldNamingStrategy(field -> {
            JsonName name = field.getAnnotation(JsonName.class);
            return name != null ? name.value() : field.getName();
        }).create();

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Past the @JsonAdapter lookup: Gson's reflective adapter, with NAMED's field names.
            return NAMED.getDelegateAdapter(this, type);
        }
    }
}
