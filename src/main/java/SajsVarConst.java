/**
 * Constants shared by the gateway's window classes. SajsGatewayGUIFrame implements it; no member
 * is used yet.
 */
interface SajsVarConst {
}
