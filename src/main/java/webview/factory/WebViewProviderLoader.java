/*
 * Obtains the WebView provider's support-library factory by reflection and wraps it.
 * loadProviderHandler finds the class loader of the installed provider and loads the glue class
 * from it. It then calls the glue class's static createWebViewProviderFactory, which yields an
 * InvocationHandler. ProviderHolder turns that handler into a
 * WebViewProviderFactoryBoundaryInterface proxy inside an adapter, built once when the holder
 * class is first initialized.
 */
package webview.factory;

import android.os.Build;
import android.webkit.WebView;

import androidx.webkit.internal.ApiHelperForP;
import androidx.webkit.internal.IncompatibleApkWebViewProviderFactory;
import androidx.webkit.internal.WebViewProviderFactoryAdapter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/** Loads the WebView provider factory through reflection. */
public final class WebViewProviderLoader {

  /**
   * Lazy holder class for the WebViewProviderFactory instance.
   */
  public static final class ProviderHolder {
    /**
     * Set during class initialization, so the JVM creates it once and thread-safely. A
     * RuntimeException thrown here surfaces as ExceptionInInitializerError, and later accesses
     * fail with NoClassDefFoundError.
     */
    public static final WebViewProviderFactory factory = getFactory();

    private static WebViewProviderFactory getFactory() {
      InvocationHandler handler;
      try {
        // Reflective failures other than a missing class are rethrown unchecked, so a broken
        // provider fails instead of falling back.
        handler = loadProviderHandler();
      } catch (IllegalAccessException e) {
        throw new RuntimeException(e);
      } catch (InvocationTargetException e) {
        throw new RuntimeException(e);
      } catch (ClassNotFoundException e) {
        // the provider has no support library glue class
        return new IncompatibleApkWebViewProviderFactory();
      } catch (NoSuchMethodException e) {
        throw new RuntimeException(e);
      }
      // castToSuppLibClass makes a proxy of the support-library interface that forwards each call
      // to the provider's handler.
      WebViewProviderFactoryBoundaryInterface lowLevelFactory =
          (WebViewProviderFactoryBoundaryInterface)
              BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                  WebViewProviderFactoryBoundaryInterface.class, handler);
      return new WebViewProviderFactoryAdapter(lowLevelFactory);
    }
  }

  /**
   * Returns the provider's factory handler. On P and later the class loader comes from ApiHelperForP.
   * Before P it is taken from the object WebView's hidden static getFactory returns.
   */
  public static InvocationHandler loadProviderHandler()
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
             InvocationTargetException {
    ClassLoader clazzLoader;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      clazzLoader = ApiHelperForP.getWebViewClassLoader();
    } else {
      Object iWebViewUpdateServiceBinder;
      try {
        // getFactory is a hidden static method, so it is looked up as a declared method and made
        // accessible. Invoking it with a null receiver works because it is static.
        Method getFactoryMethod = WebView.class.getDeclaredMethod("getFactory");
        getFactoryMethod.setAccessible(true);
        iWebViewUpdateServiceBinder = getFactoryMethod.invoke(null);
      } catch (NoSuchMethodException e) {
        throw new RuntimeException(e);
      } catch (InvocationTargetException e) {
        throw new RuntimeException(e);
      } catch (IllegalAccessException e) {
        throw new RuntimeException(e);
      }

      // Only the class loader of the returned object is kept; the glue class is then looked up
      // through it.
      clazzLoader = iWebViewUpdateServiceBinder.getClass().getClassLoader();
    }

    // Passing false keeps the glue class's static initializers from running at lookup; they run
    // when createWebViewProviderFactory is invoked.
    Class<?> reflectionClass =
        Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil",
                      false /* initialize class */, clazzLoader);

    return (InvocationHandler) reflectionClass.getDeclaredMethod("createWebViewProviderFactory")
        .invoke(null);
  }
}
