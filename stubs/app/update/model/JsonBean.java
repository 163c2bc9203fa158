/*
 * Stand-in for the JSON bean base class of the Huawei update SDK, which no registry here serves;
 * the update code kept in the tree (app/update) extends and calls it. A bean's JSON holds its
 * fields whose names end in "_", under the name without the "_"; beans and lists of them nest.
 */
package app.update.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import core.util.ReflectionUtil;

public class JsonBean {

    public String toJson() throws IllegalAccessException {
        try {
            return toJsonObject().toString();
        } catch (JSONException e) {
            // only a NaN or infinite number gets here
            throw new IllegalStateException(e);
        }
    }

    private JSONObject toJsonObject() throws IllegalAccessException, JSONException {
        JSONObject json = new JSONObject();
        for (Field field : ReflectionUtil.getAllFields(getClass())) {
            String name = field.getName();
            if (!name.endsWith("_")) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(this);
            if (value instanceof List) {
                JSONArray array = new JSONArray();
                for (Object item : (List<?>) value) {
                    array.put(item instanceof JsonBean ? ((JsonBean) item).toJsonObject() : item);
                }
                value = array;
            } else if (value instanceof JsonBean) {
                value = ((JsonBean) value).toJsonObject();
            }
            json.putOpt(name.substring(0, name.length() - 1), value);
        }
        return json;
    }

    /** Fields missing from the JSON keep their values. */
    public void fromJson(JSONObject json)
            throws JSONException, ClassNotFoundException, IllegalAccessException, InstantiationException {
        for (Field field : ReflectionUtil.getAllFields(getClass())) {
            String name = field.getName();
            String key = name.substring(0, Math.max(0, name.length() - 1));
            if (!name.endsWith("_") || !json.has(key)) {
                continue;
            }
            field.setAccessible(true);
            Class<?> type = field.getType();
            if (List.class.isAssignableFrom(type)) {
                String itemType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0].getTypeName();
                Class<?> itemClass = Class.forName(itemType);
                JSONArray array = json.getJSONArray(key);
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(JsonBean.class.isAssignableFrom(itemClass)
                            ? bean(itemClass, array.getJSONObject(i)) : array.get(i));
                }
                field.set(this, list);
            } else if (JsonBean.class.isAssignableFrom(type)) {
                field.set(this, bean(type, json.getJSONObject(key)));
            } else if (type == int.class || type == Integer.class) {
                field.set(this, json.getInt(key));
            } else if (type == long.class || type == Long.class) {
                field.set(this, json.getLong(key));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(this, json.getBoolean(key));
            } else if (type == double.class || type == Double.class) {
                field.set(this, json.getDouble(key));
            } else if (type == String.class) {
                field.set(this, json.getString(key));
            } else {
                field.set(this, json.get(key));
            }
        }
    }

    private static JsonBean bean(Class<?> type, JSONObject json)
            throws JSONException, ClassNotFoundException, IllegalAccessException, InstantiationException {
        JsonBean bean = (JsonBean) type.newInstance();
        bean.fromJson(json);
        return bean;
    }
}
