package norvora.graphql.infrastructure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The one way the data fetchers reach the case server: a facade named by its class and method.
 */
public class GraphQLUtils {

  private static final String FACADE_PACKAGE = "norvora.core.domainapi.gql.facade.";

  /**
   * Creates the facade FACADE_PACKAGE + facadeClassName and invokes its public method
   * facadeMethodName that takes the input struct's class, returning what it returns.
   */
  public static Object callServer(String facadeClassName, String facadeMethodName,
    Object inputStruct) {
    try {
      Class<?> facadeClass = Class.forName(FACADE_PACKAGE + facadeClassName);
      Method method = facadeClass.getMethod(facadeMethodName, inputStruct.getClass());
      Object facade = facadeClass.getConstructor().newInstance();
      return method.invoke(facade, inputStruct);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException runtimeException) {
        throw runtimeException;
      }
      if (e.getCause() instanceof Error error) {
        throw error;
      }
      throw new IllegalStateException(
        "Facade " + facadeClassName + "." + facadeMethodName + " failed", e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(
        "Cannot call facade " + facadeClassName + "." + facadeMethodName, e);
    }
  }
}
