/*
 * Stand-in for a class of the Huawei update SDK, which no registry here serves; the update code
 * kept in the tree (app/update) calls it: string joining.
 */
package util.text;

public class StringHelper {
    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        appendAll(builder, parts);
        return builder.toString();
    }
}
