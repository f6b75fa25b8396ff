package cn.raltedor.baopinche.modul;

/**
 * Has no members and no code of its own.
 * Declares no fields or methods, so its instances carry no state.
 */
class EmptyMarker {
}
