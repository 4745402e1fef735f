/*
 * Stand-in for miuix's spring-back helper (outside UI library): the distances by which a list has
 * been pulled past its ends, horizontally and vertically, until they are reset.
 */
package miuix.spring.view;

public class SpringHelper {
    private int horizontalDistance;
    private int verticalDistance;

    public int getHorizontalDistance() {
        return horizontalDistance;
    }

    public void setHorizontalDistance(int distance) {
        horizontalDistance = distance;
    }

    public void setVerticalDistance(int distance) {
        verticalDistance = distance;
    }

    public void resetDistance() {
        horizontalDistance = 0;
        verticalDistance = 0;
    }
}
