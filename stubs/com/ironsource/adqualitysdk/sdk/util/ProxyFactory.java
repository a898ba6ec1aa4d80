// Stand-in for the ad-quality SDK's proxy maker: a proxy of an interface that also holds a value; calls of the
// interface's methods go to the handler and return nothing.
package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

final class ProxyFactory {
    static Object createProxy(Class type, final Object value, final ProxyHandler handler) {
        return Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class[] {type, ValueHolder.class}, new Forwarder(value, handler));
    }

    static boolean isProxy(Object object) {
        return object != null && Proxy.isProxyClass(object.getClass()) && Proxy.getInvocationHandler(object) instanceof Forwarder;
    }

    interface ProxyHandler {
        void invoke(Object proxy, Method method, Object[] args);
    }

    private static final class Forwarder implements InvocationHandler {
        private final Object value;
        private final ProxyHandler handler;

        Forwarder(Object value, ProxyHandler handler) {
            this.value = value;
            this.handler = handler;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == ValueHolder.class) {
                return value;
            }
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            handler.invoke(proxy, method, args);
            return null;
        }
    }
}
