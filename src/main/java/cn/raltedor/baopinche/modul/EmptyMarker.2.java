package cn.raltedor.baopinche.modul;

/**
 * Declares no fields or methods, so its instances carry no state.
 */
class EmptyMarker {
}
