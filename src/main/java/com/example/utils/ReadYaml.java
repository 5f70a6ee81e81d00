/*
 * Reads the YAML tables bundled under assets/file/ and turns them into the maps and arrays the
 * screens look up. Loading goes through SnakeYAML with a resolver that only recognises plain
 * decimal integers and nulls: a key written as 1 stays an Integer (FragmentCcCg looks the
 * month and day names up with Integer keys), while every other scalar keeps its text. parseYaml
 * then hands every value back as a String, because its readers split, concat and parse them as
 * text. No method throws a checked exception; readYaml gives "" for a missing or unreadable asset,
 * which parseYaml reads as an empty map.
 */
package com.example.utils;

import android.content.Context;
import android.util.Log;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Representer;
import org.yaml.snakeyaml.resolver.Resolver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ReadYaml {

    private static final Pattern DECIMAL_INT = Pattern.compile("^[-+]?(?:0|[1-9][0-9]*)$");

    /**
     * Returns the text of the asset at assetPath (e.g. "file/cgData.yaml"), or "" if it cannot be
     * read.
     */
    public static String readYaml(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("ReadYaml", "cannot read " + assetPath, e);
            return "";
        }
    }

    /**
     * Top-level key to value. Keys are left as loaded (an Integer for 1, a String for 子); values
     * are their text, and an empty value is null. Never returns null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map<String, String> parseYaml(String yaml) {
        Map<Object, String> result = new LinkedHashMap<>();
        for (Map.Entry<Object, Object> entry : loadMap(yaml).entrySet()) {
            Object value = entry.getValue();
            result.put(entry.getKey(), value == null ? null : String.valueOf(value));
        }
        return (Map) result;
    }

    /**
     * Top-level key to integer value, for the weight tables (their values load as Integer).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map<String, Integer> parseYamlInteger(String yaml) {
        return (Map) loadMap(yaml);
    }

    /**
     * The list stored under key in the asset, in file order.
     */
    public static String[] readYamlArray(Context context, String assetPath, String key) {
        return toStringArray(loadMap(readYaml(context, assetPath)).get(key));
    }

    /**
     * The list of lists stored under key in the asset, row by row in file order.
     */
    public static String[][] readYamlTwoArray(Context context, String assetPath, String key) {
        List<?> rows = (List<?>) loadMap(readYaml(context, assetPath)).get(key);
        String[][] result = new String[rows.size()][];
        for (int i = 0; i < rows.size(); i++) {
            result[i] = toStringArray(rows.get(i));
        }
        return result;
    }

    private static String[] toStringArray(Object value) {
        List<?> list = (List<?>) value;
        String[] result = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[i] = String.valueOf(list.get(i));
        }
        return result;
    }

    /** The top-level mapping; an empty map for an empty text. */
    @SuppressWarnings("unchecked")
    private static Map<Object, Object> loadMap(String yaml) {
        Object loaded = newYaml().load(yaml);
        if (loaded instanceof Map) {
            return (Map<Object, Object>) loaded;
        }
        return new LinkedHashMap<>();
    }

    /**
     * A Yaml whose implicit typing knows only decimal integers and nulls, so true, 1.5 or
     * 2024-01-01 stay the text they are written as.
     */
    private static Yaml newYaml() {
        LoaderOptions loaderOptions = new LoaderOptions();
        DumperOptions dumperOptions = new DumperOptions();
        Resolver resolver = new Resolver() {
            @Override
            protected void addImplicitResolvers() {
                addImplicitResolver(Tag.INT, DECIMAL_INT, "-+0123456789");
                addImplicitResolver(Tag.NULL, Resolver.NULL, "~nN\0");
                addImplicitResolver(Tag.NULL, Resolver.EMPTY, null);
            }
        };
        return new Yaml(new SafeConstructor(loaderOptions), new Representer(dumperOptions),
                dumperOptions, loaderOptions, resolver);
    }
}
