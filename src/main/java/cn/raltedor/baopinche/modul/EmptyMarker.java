package cn.raltedor.baopinche.modul;

/**
 * Has no members and no code of its own.
 */
class EmptyMarker {
}
