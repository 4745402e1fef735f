/*
 * Calls methods by reflection, private ones included. ReflectChain wraps those calls in a fluent
 * holder that loads a class, calls a static method, makes its result the target, calls a method on
 * that target and reads a boolean. Every failure along the way becomes an absent result instead of
 * an exception.
 */
package app.audio;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectUtils {

  public static Object invokeMethod(Object targetInst, String methodName,
                                    Class[] paramTypes, Object... paramValues)
          throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Class parsedClass = targetInst.getClass();
    // getDeclaredMethod looks only at one class, so the lookup walks up through the superclasses
    // until the method is found or the hierarchy ends.
    Method parsedMethod = null;
    while (parsedMethod == null) {
      try {
        parsedMethod = parsedClass.getDeclaredMethod(methodName, paramTypes);
      } catch (NoSuchMethodException e) {
        parsedClass = parsedClass.getSuperclass();
        if (parsedClass == null) {
          throw e;
        }
      }
    }
    // setAccessible allows non-public methods to be called.
    parsedMethod.setAccessible(true);
    return parsedMethod.invoke(targetInst, paramValues);
  }

  public static Object invokeStaticMethod(Class targetClass, String methodName,
                                    Class[] paramTypes, Object... paramValues)
          throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Method parsedMethod = targetClass.getDeclaredMethod(methodName, paramTypes);
    parsedMethod.setAccessible(true);
    // Null receiver because the method is static.
    return parsedMethod.invoke(null, paramValues);
  }

  public static class ReflectChain {
    private Class targetClass;
    private Object targetInstance;
    private Object result;

    private ReflectChain() {

    }

    public static ReflectChain forName(String className) {
      ReflectChain chain = new ReflectChain();
      try {
        // A missing class is printed and leaves targetClass null, which turns invokeStatic into a
        // no-op.
        chain.targetClass = Class.forName(className);
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
      return chain;
    }

    public ReflectChain invokeStatic(String methodName, Class[] paramTypes,
                                     Object... paramValues) {
      if (this.targetClass != null) {
        try {
          // On failure result keeps its previous value.
          this.result = invokeStaticMethod(this.targetClass, methodName,
                  paramTypes, paramValues);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      return this;
    }

    public ReflectChain promoteResultToTarget() {
      // Moves the static call's result into the instance slot and clears result, so a failed
      // invokeOnInstance afterwards reads false, not the old value.
      targetInstance = result;
      result = null;
      return this;
    }

    public ReflectChain invokeOnInstance(String methodName, Class[] paramTypes,
                                         Object... paramValues) {
      if (this.targetInstance != null) {
        try {
          this.result = invokeMethod(this.targetInstance, methodName,
                  paramTypes, paramValues);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      return this;
    }

    public boolean getBooleanResult() {
      if (result == null) {
        return false;
      }
      // A result that is not a Boolean throws ClassCastException.
      return (boolean) result;
    }
  }
}
