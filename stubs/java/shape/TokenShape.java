/*
 * Stand-in for miuix's token shape (outside code): the points of a shape and, optionally, of a
 * second one, which MaterialToken.Builder.setShape copies into the token.
 */
package shape;

public class TokenShape {
    public int[] pointXs;
    public int[] pointYs;
    public float[] pointWeights;
    public int[] secondPointXs;
    public int[] secondPointYs;
    public float[] secondPointWeights;
}
