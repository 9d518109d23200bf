/*
 * Subclasses give the action type and implement the three abstract methods. A call step such as
 * LinkFederatedCall sets callback just before it calls the service, and execute() uses that
 * callback afterwards.
 */
package auth.internal;

/**
 * One call to the sign-in service. buildCall() makes the call a connected client runs; the
 * service answers through callbacks with token and accountInfo, and execute() then delivers the
 * result through callback and tells tokenListener about the token.
 */
public abstract class BaseOperation<ResultT, CallbackT extends a8.c_2> {
    public final int actionType;
    public final AuthCallbacks callbacks = new AuthCallbacksStub() {
    };
    public OperationCallbackWrapper<ResultT> callback;
    public boolean useDeprecatedApi;
    public boolean skipFeatureCheck;
    /**
     * Set by execute() before the result is handed on, recording that this run has already
     * delivered.
     */
    public boolean resultDelivered;
    public r7.d_2 app;
    public x7.m_2 user;
    public CallbackT tokenListener;
    public f6.b1_2 token;
    public f6.y0_2 accountInfo;

    public BaseOperation(int actionType) {
        this.actionType = actionType;
    }

    public abstract s5.l_2<ServiceProvider, ResultT> buildCall();

    public abstract String getMethodName();

    public abstract void execute();
}
