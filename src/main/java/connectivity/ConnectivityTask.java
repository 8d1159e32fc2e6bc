package connectivity;

/** Owner of a registration request; its continuation reads the reply bundle of the request's task. */
public class ConnectivityTask {
}
